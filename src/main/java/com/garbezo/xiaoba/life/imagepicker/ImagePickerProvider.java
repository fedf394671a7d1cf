/*
 * Reuses androidx FileProvider unchanged, as a separate class for sharing files through content
 * URIs.
 */
package com.garbezo.xiaoba.life.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
