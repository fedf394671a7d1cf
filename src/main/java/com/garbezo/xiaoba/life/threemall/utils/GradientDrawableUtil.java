package com.garbezo.xiaoba.life.threemall.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientDrawableUtil {
    /**
     * two color gradient drawable, null if a color can't be parsed
     */
    public static GradientDrawable getGradientDrawable(String color1,String color2,GradientDrawable.Orientation orientation,float[] radii){
        // Color.parseColor throws on an unrecognised colour string. The catch turns any such
        // failure into a null return, which callers must handle.
        try {
            //create drawable
            GradientDrawable gd = new GradientDrawable();
            //set gradient color
            int[] colors = {Color.parseColor(color1),Color.parseColor(color2)};
            //set gradient direction
            gd.setOrientation(orientation);
            gd.setColors(colors);
            //set corner radius
            gd.setCornerRadii(radii);
            return gd;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
