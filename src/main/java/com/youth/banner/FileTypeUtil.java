package com.youth.banner;

import java.util.Locale;

/**
 * Tells video URLs from image URLs by the file extension of the URL's path.
 */
public final class FileTypeUtil {

    private static final String[] VIDEO_EXTENSIONS = {
            "mp4", "3gp", "avi", "mov", "mkv", "flv", "wmv", "m3u8", "rmvb", "rm", "webm",
            "mpeg", "mpg", "m4v", "ts", "f4v", "asf"
    };

    private FileTypeUtil() {
    }

    /**
     * True when the path (query and fragment left out) ends in a video extension.
     */
    public static boolean isVideoUrl(String url) {
        String extension = getExtension(url);
        if (extension == null) {
            return false;
        }
        for (String video : VIDEO_EXTENSIONS) {
            if (video.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lower-case extension of the URL's path, or null when it has none.
     */
    public static String getExtension(String url) {
        if (url == null) {
            return null;
        }
        String path = url.trim();
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash || dot == path.length() - 1) {
            return null;
        }
        return path.substring(dot + 1).toLowerCase(Locale.US);
    }
}
