/*
 * BaseCrop compression with activity results ignored, like the inherited empty handler.
 */
package com.cydenix.components.image_support.imghandle.crop;

import android.content.Intent;

public class ImageSysCrop extends BaseCrop {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
