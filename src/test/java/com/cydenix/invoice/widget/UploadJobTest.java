package com.cydenix.invoice.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.invoice.ui.file.PickFileEvent;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

/**
 * Uploading a picture and a file through the image picker of the input screens (ImagePickerView,
 * whose uploads go through FileUploader) to the stand-in server: each gets an address, and the
 * address serves the bytes that were sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        server.reset();
        Hawk.put(CommonConstant.customIpServiceKey, server.baseUrl());
        BaseUrl.reset();
    }

    @Test
    public void uploadAPictureAndAFile() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImagePickerView picker = new ImagePickerView(host, null);
        host.setContentView(picker);

        File picture = new File(host.getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File document = new File(host.getCacheDir(), "contract.pdf");
        Files.write(document.toPath(), "%PDF-1.4 stand-in contract".getBytes(StandardCharsets.UTF_8));

        // What the file browser sends back to the picker once the user has chosen.
        EventBus.getDefault().post(new PickFileEvent(Arrays.asList(picture.getPath(), document.getPath()),
                ImagePickerView.class.getSimpleName()));

        List<ImageUploadInfo> images = picker.getImages();
        long deadline = System.currentTimeMillis() + 15000;
        while ((images.size() < 2 || picker.isUploading()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, images.size());
        assertFalse("uploads finished", picker.isUploading());

        OkHttpClient client = new OkHttpClient();
        for (ImageUploadInfo image : images) {
            String url = image.getUrl();
            assertNotNull(url);
            assertTrue(url, url.startsWith(server.baseUrl()));
            byte[] sent = Files.readAllBytes(new File(image.getUploadPath()).toPath());
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
                assertArrayEquals(sent, response.body().bytes());
            }
        }
        assertTrue(images.get(1).getUrl().endsWith("/contract.pdf"));
        assertArrayEquals(Files.readAllBytes(document.toPath()),
                Files.readAllBytes(new File(images.get(1).getUploadPath()).toPath()));
    }
}
