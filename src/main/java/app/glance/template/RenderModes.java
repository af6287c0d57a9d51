package app.glance.template;

/**
 * How a widget layout is being drawn: with Glance on the home screen, or with Compose where a
 * Compose host draws it. CompositionLocals.localMode holds the mode in force.
 */
public final class RenderModes {
    public static final RenderModes GLANCE_MODE = new RenderModes("glance");
    public static final RenderModes COMPOSE_MODE = new RenderModes("compose");

    public final String name;

    private RenderModes(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
