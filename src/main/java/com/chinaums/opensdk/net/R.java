package com.chinaums.opensdk.net;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int loading_dialog_gray = 2131232303;

    public static final int loading_img = 2131232304;

    public static final int shape_progressbar_background = 2131232752;

    public static final int toast_bg = 2131232962;

    private drawable() {}
  }

  public static final class id {
    public static final int opennet_loadRootView = 2131299830;

    public static final int opennet_msg = 2131299831;

    public static final int opennet_progress_bar = 2131299832;

    public static final int opennet_toast_msg = 2131299833;

    private id() {}
  }

  public static final class layout {
    public static final int opennet_dialog_progressbar = 2131494129;

    public static final int opennet_dialog_toast = 2131494130;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131755199;

    public static final int user_invalid = 2131756559;

    private string() {}
  }

  public static final class style {
    public static final int umsOpenNetDefaultLoadingDialogGrayBGStyle = 2131821343;

    private style() {}
  }

  public static final class dimen {
    public static final int loadingDialog_padding = 2131165768;

    private dimen() {}
  }
}
