package gdt;

public final class R {
  private R() {}

  public static final class anim {
    public static final int download_confirm_dialog_slide_right_in = 2130772039;

    public static final int download_confirm_dialog_slide_up = 2130772040;

    private anim() {}
  }

  public static final class drawable {
    public static final int download_confirm_background_confirm = 2131231638;

    public static final int download_confirm_background_landscape = 2131231639;

    public static final int download_confirm_background_portrait = 2131231640;

    public static final int ic_download_confirm_close = 2131231810;

    private drawable() {}
  }

  public static final class id {
    public static final int download_confirm_close = 2131297257;

    public static final int download_confirm_confirm = 2131297258;

    public static final int download_confirm_content = 2131297259;

    public static final int download_confirm_holder = 2131297260;

    public static final int download_confirm_progress_bar = 2131297261;

    public static final int download_confirm_reload_button = 2131297262;

    public static final int download_confirm_root = 2131297263;

    private id() {}
  }

  public static final class layout {
    public static final int download_confirm_dialog = 2131493297;

    private layout() {}
  }

  public static final class style {
    public static final int DownloadConfirmDialogAnimationRight = 2131820831;

    public static final int DownloadConfirmDialogAnimationUp = 2131820832;

    public static final int DownloadConfirmDialogFullScreen = 2131820833;

    private style() {}
  }
}
