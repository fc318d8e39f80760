// Stand-in for the device that hosts the app: Robolectric runs the launcher screen against the
// server stand-in, prints what the feed lists and saves a screenshot to target/screenshot.png.
// Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
package host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import br.com.solvovia.android.R;
import br.com.solvovia.android.ui.listposts.ListPostsActivity;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start(8080);
        try {
            // A member writes two posts, as the app's new-post screen would.
            String token = server.signIn("google:maria@localhost:maria");
            post(token, "Geral", "Bem-vindos à comunidade!");
            post(token, "Saúde", "Alguma dica para dormir melhor?");

            ListPostsActivity activity = Robolectric.buildActivity(ListPostsActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.list);
            long end = System.currentTimeMillis() + 10_000;
            while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);

            System.out.println("== " + activity.getSupportActionBar().getTitle());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("- [" + text(row, R.id.item_post_category) + "] " + text(row, R.id.item_post_text)
                        + " (" + text(row, R.id.item_post_info) + ")");
            }
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        } finally {
            server.stop();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void post(String token, String category, String text) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/posts").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        String body = "{\"category\":\"" + category + "\",\"text\":\"" + text + "\"}";
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        connection.getInputStream().close();
    }
}
