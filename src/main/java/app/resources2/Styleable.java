/*
 * Pairs ID arrays with index fields. Each field named X_name gives the position of one entry in
 * the int[] named X, so DottedLineView[DottedLineView_dotSize] reads 2130969020. Each array is
 * listed in ascending order. Inserting or reordering an element shifts the positions after it, and
 * their index fields must then be renumbered. The arrays are public and mutable, so writing to an
 * element changes it for every reader.
 */
package app.resources2;

public abstract class Styleable {
    public static int DottedLineView_dotColor = 0;
    public static int DottedLineView_dotSize = 1;
    public static int DottedLineView_dotSpace = 2;
    public static int[] DottedLineView = {2130969019, 2130969020, 2130969021};
    public static int LottieVIListView_autoPlay = 0;
    public static int LottieVIListView_rawResList = 1;
    public static int[] LottieVIListView = {2130968644, 2130969642};
    public static int PageIndicatorView_pageMax = 0;
    public static int PageIndicatorView_pageSelect = 1;
    public static int[] PageIndicatorView = {2130969577, 2130969578};
    public static int VIListView_autoStartList = 0;
    public static int VIListView_rawNameList = 1;
    public static int[] VIListView = {2130968652, 2130969641};
    public static int VIView_autoStart = 0;
    public static int VIView_looping = 1;
    public static int VIView_rawId = 2;
    public static int[] VIView = {2130968651, 2130969392, 2130969640};
}
