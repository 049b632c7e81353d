/*
 * Robolectric tests of both screens and of the API against a fresh SchoolSite per test. Replies
 * come from server threads onto the main looper, so checks poll with waitUntil, which also moves
 * looper time forward; row() waits until a position is laid out. Failure paths stop the site so
 * calls are refused, then look for the shared failure toast text.
 */
package id.sch.sman4bantimurung.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import id.sch.sman4bantimurung.app.connection.API;
import id.sch.sman4bantimurung.app.connection.RestAdapter;
import id.sch.sman4bantimurung.app.connection.callbacks.CallbackListBerita;
import id.sch.sman4bantimurung.app.models.Berita;
import id.sch.sman4bantimurung.app.models.DeviceInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import site.SchoolSite;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private SchoolSite site;

    @Before
    public void startSite() throws Exception {
        site = new SchoolSite();
        // Set before any activity or API is built, since createAPI reads it each time; the free
        // port is picked anew per test.
        System.setProperty("api.base.url", site.url());
    }

    @After
    public void stopSite() {
        site.stop();
    }

    // Retrofit answers on the main looper, Picasso 200 ms later
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms real sleep and 250 ms looper time, about three real seconds,
        // before the assert fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean hasImage(View parent, int id) {
        return ((ImageView) parent.findViewById(id)).getDrawable() != null;
    }

    private static View row(MainActivity main, int list, int position) throws InterruptedException {
        RecyclerView view = main.findViewById(list);
        // findViewHolderForAdapterPosition stays null until that zero-based position is laid out,
        // so 1 is the second row.
        waitUntil(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void launcherOpensHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs through onResume, so active is true; stop runs onStop and clears it.
        var home = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertTrue(MainActivity.active);
        home.stop();
        assertFalse(MainActivity.active);
    }

    @Test
    public void homeShowsNewsCards() throws Exception {
        View card = row(Robolectric.setupActivity(MainActivity.class), R.id.list_berita, 1);
        assertEquals("Juara Lomba Debat", text(card, R.id.judul_berita_home));
        assertEquals("2026-11-20", text(card, R.id.tgl_berita_home));
        // The picture comes after the text, so it needs its own wait; SchoolSite serves one png
        // for every thumbnail.
        waitUntil(() -> hasImage(card, R.id.gambar_berita_home));
    }

    @Test
    public void homeShowsAnnouncements() throws Exception {
        View row = row(Robolectric.setupActivity(MainActivity.class), R.id.list_pengumuman, 2);
        assertEquals("Pembagian Rapor", text(row, R.id.judul_pengumuman));
        assertEquals("2026-11-22", text(row, R.id.tgl_pengumuman));
    }

    @Test
    public void homeShowsMessageWhenSiteFails() throws Exception {
        // With the site stopped, both home requests fail and each shows the toast.
        site.stop();
        Robolectric.setupActivity(MainActivity.class);
        waitUntil(() -> "Gagal memuat data".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertTapOpensDetail(int list, long id, String title) throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The adapter's click must start the detail screen with the row's id and title and notif
        // false.
        row(main, list, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBeritaDetail.class.getName(), intent.getComponent().getClassName());
        Berita berita = (Berita) intent.getSerializableExtra("key.EXTRA_OBJC");
        assertEquals(id, berita.id);
        assertEquals(title, berita.title);
        // Default true, so a missing extra fails here too.
        assertFalse(intent.getBooleanExtra("key.EXTRA_NOTIF", true));
    }

    @Test
    public void tappingNewsCardOpensDetail() throws Exception {
        assertTapOpensDetail(R.id.list_berita, 102, "Juara Lomba Debat");
    }

    @Test
    public void tappingAnnouncementOpensDetail() throws Exception {
        assertTapOpensDetail(R.id.list_pengumuman, 202, "Libur Akhir Tahun");
    }

    private static ActivityBeritaDetail detail(long id, boolean notif) {
        Berita berita = new Berita();
        berita.id = id;
        // This title shows until the reply replaces it, which is how the draft check knows the
        // reply came.
        berita.title = "dari daftar";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBeritaDetail.class)
                .putExtra("key.EXTRA_OBJC", berita).putExtra("key.EXTRA_NOTIF", notif);
        return Robolectric.buildActivity(ActivityBeritaDetail.class, intent).setup().get();
    }

    @Test
    public void detailShowsPostOrDraftNotice() throws Exception {
        View post = detail(101, false).getWindow().getDecorView();
        waitUntil(() -> hasImage(post, R.id.gambar_berita));
        assertEquals("Upacara Hari Guru", text(post, R.id.judul_berita));
        assertEquals("2026-11-25", text(post, R.id.tgl_berita));
        // trim drops whitespace the HTML rendering leaves around the text.
        assertEquals("Upacara di lapangan.", text(post, R.id.isi_berita).trim());
        View draft = detail(104, false).getWindow().getDecorView();
        waitUntil(() -> text(draft, R.id.judul_berita).equals("Pentas Seni"));
        assertEquals("Berita ini belum memiliki isi", text(draft, R.id.isi_berita));
    }

    @Test
    public void detailShowsMessageForMissingPostOrFailedCall() throws Exception {
        BooleanSupplier message = () -> "Gagal memuat data".equals(ShadowToast.getTextOfLatestToast());
        // SchoolSite answers an unknown id with an error status and no post, so the screen takes
        // the failure path.
        detail(999, false);
        waitUntil(message);
        // Cleared so the second wait sees a new toast, not the first one.
        ShadowToast.reset();
        // A stopped site refuses the connection, which Retrofit reports through onFailure.
        site.stop();
        detail(101, false);
        waitUntil(message);
    }

    @Test
    public void backFromDetailOpenedOutsideMainGoesToMain() {
        ActivityBeritaDetail fromNotif = detail(101, true);
        fromNotif.onBackPressed();
        // Only notif true starts the home screen; getNextStartedActivity gives null when nothing
        // was started.
        assertEquals(MainActivity.class.getName(), shadowOf(fromNotif).getNextStartedActivity().getComponent().getClassName());
        ActivityBeritaDetail fromMain = detail(101, false);
        fromMain.onBackPressed();
        assertNull(shadowOf(fromMain).getNextStartedActivity());
    }

    @Test
    public void callerListsNewsPageByPage() throws Exception {
        API api = RestAdapter.createAPI();
        // The asserts imply four posts in the category: pages is (4 + 3 - 1) / 3 = 2, page 2
        // starts at index 3 and holds one post, and page 3 starts at 6, past the end, so it is
        // empty.
        CallbackListBerita second = api.getPostByPage(2, 3).execute().body();
        assertEquals(2, second.pages);
        assertEquals(1, second.posts.size());
        assertEquals(204, second.posts.get(0).id);
        assertTrue(api.getPostByPage(3, 3).execute().body().posts.isEmpty());
    }

    @Test
    public void callerRegistersDevice() throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.serial = "SN-1";
        info.regid = "token-1";
        // The DeviceInfo goes as JSON in the body; SchoolSite stores it under its serial, so the
        // regid is read back there.
        assertEquals("success", RestAdapter.createAPI().registerDevice(info).execute().body().status);
        assertEquals("token-1", site.devices.get("SN-1").get("regid").getAsString());
    }

    @Test
    public void postConvertsToStoredRowAndBack() {
        Berita berita = new Berita();
        berita.id = 7;
        berita.title = "judul";
        berita.content = "isi";
        berita.date = "2026-12-01";
        berita.thumbnail = "t.png";
        Berita back = berita.getObjectRealm().getOriginal();
        // 7L because boxed values are compared with equals, and an Integer 7 would not equal the
        // Long id.
        assertArrayEquals(new Object[] {7L, "judul", "isi", "2026-12-01", "t.png"},
                new Object[] {back.id, back.title, back.content, back.date, back.thumbnail});
    }
}
