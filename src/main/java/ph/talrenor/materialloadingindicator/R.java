package ph.talrenor.materialloadingindicator;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060050;
    public static final int blue = 0x7f060052;
    public static final int faded_blue = 0x7f060115;
    public static final int purple_700 = 0x7f060433;
    public static final int teal_200 = 0x7f060490;
    public static final int teal_700 = 0x7f060491;
    public static final int white = 0x7f060524;

    private color() {}
  }

  public static final class id {
    public static final int background = 0x7f0a00f3;
    public static final int circularProgressIndicator = 0x7f0a01a8;
    public static final int tvMessage = 0x7f0a0853;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d002e;
    public static final int loading_view = 0x7f0d0181;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f1400f5;

    private string() {}
  }
}
