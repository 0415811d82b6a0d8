package r.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import belnetix.base.ui.ViewUtils;
import com.belnetix.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = app.lib.BaseApplication.class)
public class InHouseLibrariesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewsAreInjectedByFieldNameAndClicksByIndex() {
        FrameLayout root = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setId(R.id.title);
        View icon = new View(context);
        icon.setId(R.id.icon);
        root.addView(title);
        root.addView(icon);
        final List<String> clicked = new ArrayList<>();
        Holder holder = new Holder();

        ViewUtils.injectViewsAndClicks(holder, root, v -> clicked.add("first"), v -> clicked.add("second"));

        assertSame(title, holder.title);
        assertSame(icon, holder.icon);
        assertNull(holder.notAnId);
        holder.title.performClick();
        holder.icon.performClick();
        assertEquals(List.of("second", "first"), clicked);
    }

    @Test
    public void queryValuesAreEncoded() {
        r.lib.network.UrlHolder search = new r.lib.network.UrlHolder() {
            final String pattern = "a b&c=d#e";

            @Override
            public String getUrl() {
                return "";
            }
        };
        assertEquals("?pattern=a+b%26c%3Dd%23e", r.lib.network.RequestParamEncoder.buildQuery(search).toString());
    }

    static class Holder implements DataModel {
        @OnClick(listenerIndex = 1)
        TextView title;
        @OnClick
        View icon;
        View notAnId;
    }
}
