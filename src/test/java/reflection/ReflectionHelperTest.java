package reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ReflectionHelperTest {
    @Test
    public void createsAndCallsByName() {
        Object builder = ReflectionHelper.findClass("java.lang.StringBuilder", String.class).createInstance("ab");
        ReflectionHelper.invokeMethod(builder, "reverse");
        assertEquals("ba", builder.toString());
    }

    @Test
    public void failuresAreErrorsForCatchErrorCallers() {
        try {
            ReflectionHelper.findClass("no.such.Clazz");
            fail();
        } catch (LinkageError expected) {
        }
        try {
            ReflectionHelper.invokeMethod("x", "noSuchMethod", 1);
            fail();
        } catch (LinkageError expected) {
        }
    }
}
