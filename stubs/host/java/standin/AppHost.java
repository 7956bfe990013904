/*
 * The host, standing in for a phone: starts the app's launcher activity under Robolectric with
 * the server-address setting pointing at the stand-in news server, waits until the home page has
 * loaded, writes a PNG of the screen to target/screen.png and stops.
 * Run with: mvn test -Dtest=AppHost
 */
package standin;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solvaza.lenovo.ft.TestSupport;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class AppHost {
    @Test
    public void run() throws Exception {
        System.out.println("stand-in news server at " + TestSupport.server().url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.home_list);
        final ViewPager banners = activity.findViewById(R.id.view_pager);
        TestSupport.waitFor("the home page", () -> list.getChildCount() > 0 && banners.getChildCount() > 0
                && ((ImageView) banners.getChildAt(0)).getDrawable() != null);
        // A second more for the rows' pictures.
        final long until = System.currentTimeMillis() + 1000;
        TestSupport.waitFor("the pictures", () -> System.currentTimeMillis() > until);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("home page written to " + png.getAbsolutePath());
    }
}
