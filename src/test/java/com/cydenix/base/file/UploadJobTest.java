package com.cydenix.base.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.components.R;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testsupport.AppTest;

/**
 * Uploading a picture and a file through the attachment grid of the input screens
 * (ImagePickerRecyclerView, whose uploads go through FileUploader) to the stand-in server: the
 * picture is chosen from the album behind the grid's add tile, the file comes from the file
 * browser; each gets an address, and the address serves the bytes that were sent.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadJobTest extends AppTest {

    @Test
    public void uploadAPictureAndAFile() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Granted up front so the add tile can go straight to the album.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Set up as the input screens' attachment field (invoice.widget.ImagePickerView) sets it up.
        ImagePickerRecyclerView grid = new ImagePickerRecyclerView(host, null);
        grid.setRequestCodes(1, -1);
        grid.setMaxCount(30);
        grid.setUploadFileApi(new UpFileServerApiImpl());
        host.setContentView(grid, new ViewGroup.LayoutParams(1080, 1200));
        // Laid out so the grid has children. With no pictures yet, child 0 is the add tile.
        layout(grid);

        File picture = new File(host.getCacheDir(), "receipt.jpg");
        // A real, decodable 64x48 JPEG, so the picture side is uploaded as an actual image.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File document = new File(host.getCacheDir(), "contract.pdf");
        Files.write(document.toPath(), "%PDF-1.4 stand-in contract".getBytes(StandardCharsets.UTF_8));

        // The add tile opens the album; the album answers with the chosen picture.
        View addTile = grid.getChildAt(0).findViewById(R.id.item_picker_img);
        addTile.performClick();
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the album was opened", album);
        Intent chosen = new Intent();
        chosen.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(picture.getPath())));
        // Uses the request code of the started album intent, so the test does not depend on which
        // code the grid picks.
        grid.onActivityResult(album.requestCode, Activity.RESULT_OK, chosen);

        // What the file browser hands over once a document is chosen.
        grid.selectPaths(Collections.singletonList(document.getPath()));

        List<ImageUploadInfo> items = grid.getImages();
        // items is read again on each check until both entries exist and both uploads have
        // finished.
        waitFor(() -> items.size() == 2 && grid.allUploadComplete());

        OkHttpClient client = new OkHttpClient();
        for (ImageUploadInfo item : items) {
            String url = item.getUrl();
            assertNotNull(url);
            // Each address must point at the test server and serve exactly the bytes at
            // getUploadPath, the file actually sent, which need not be the chosen file.
            assertTrue(url, url.startsWith(server.baseUrl()));
            byte[] sent = Files.readAllBytes(new File(item.getUploadPath()).toPath());
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
                assertArrayEquals(sent, response.body().bytes());
            }
        }
        // Entries keep the order they were added in (album picture first), so index 1 is the
        // document.
        assertTrue(items.get(1).getUrl().endsWith("/contract.pdf"));
        // The document is sent unchanged: its upload file holds the same bytes as the original.
        assertArrayEquals(Files.readAllBytes(document.toPath()),
                Files.readAllBytes(new File(items.get(1).getUploadPath()).toPath()));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1200);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
