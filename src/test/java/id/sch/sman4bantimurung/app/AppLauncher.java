/*
 * The property must be set before the activity is built, as onCreate creates the API and sends
 * both requests at once; the printed rows show how far the replies got during the wait.
 */
package id.sch.sman4bantimurung.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import site.SchoolSite;

/**
 * The app's start, as Robolectric, the Android host here, runs only under JUnit: it starts the
 * stub site, creates MainActivity as Android does and prints the rows that both lists show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.setProperty("api.base.url", new SchoolSite().url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty rounds of 50 ms real sleep let the HTTP threads finish, and 100 ms of looper time
        // each run the queued callbacks and layout; a reply later than about a second leaves its
        // list printing no rows.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView news = main.findViewById(R.id.list_berita), rows = main.findViewById(R.id.list_pengumuman);
        for (int i = 0; i < news.getChildCount(); i++) print(news.getChildAt(i), R.id.judul_berita_home, R.id.tgl_berita_home);
        for (int i = 0; i < rows.getChildCount(); i++) print(rows.getChildAt(i), R.id.judul_pengumuman, R.id.tgl_pengumuman);
    }

    private static void print(View row, int title, int date) {
        System.out.println(((TextView) row.findViewById(title)).getText() + " | " + ((TextView) row.findViewById(date)).getText());
    }
}
