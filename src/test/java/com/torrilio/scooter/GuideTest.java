/*
 * Tests the guide. RecyclerActivity builds its list from the served manual config and puts an ad
 * row before every two entries. Clicking an entry carries its title, image and paragraph as extras
 * to BetweenActivity and then to ContentActivity. The entry page falls back to the placeholder
 * drawable and a toast when its image fails. The manual written here replaces the sample one
 * served by AppTest, because JUnit runs the superclass's @Before methods first.
 */
package com.torrilio.scooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.banner.Mrec;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The guide list, an entry's way through the between screen, and the entry page. */
public class GuideTest extends AppTest {

    @Before
    public void serveManual() throws Exception {
        JSONArray entries = new JSONArray();
        for (int i = 1; i <= 5; i++) {
            // Each entry's image is empty, so both the rows and the page are expected to show the
            // placeholder drawable.
            entries.put(new JSONObject().put("title", "Entry " + i).put("image", "").put("keywords", "k").put("paragraph", "Paragraph " + i));
        }
        serve(MANUAL, new JSONObject().put("manual", entries));
    }

    @Test
    public void guideListPutsAnAdRowBeforeEveryTwoEntries() throws Exception {
        // Interstitial yandex, banner facebook, native startio.
        network("yandex", "facebook", "startio");
        RecyclerActivity list = Robolectric.setupActivity(RecyclerActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);

        // Five entries plus three ad rows make 8 items. Ads sit at positions 0, 3 and 6 (type 2),
        // and entries 1–5 sit at 1, 2, 4, 5 and 7 (type 1).
        assertEquals(8, rows.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            assertEquals("row " + i, i % 3 == 0 ? 2 : 1, rows.getAdapter().getItemViewType(i));
        }
        // With native set to startio, the ad row's card holds a Mrec.
        assertFilled(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_card), Mrec.class);
        RecyclerView.ViewHolder entry = rows.findViewHolderForAdapterPosition(1);
        assertEquals("Entry 1", ((TextView) entry.itemView.findViewById(R.id.guide_title)).getText().toString());
        // The empty image extra falls back to the placeholder.
        assertPlaceholder(entry.itemView.findViewById(R.id.guide_image));
        // The list's banner slot asks for facebook's native banner, which goes to its own layout
        assertEquals(0, ((FrameLayout) list.findViewById(R.id.banner_container_recycler)).getChildCount());
    }

    @Test
    public void anEntryIsCarriedThroughTheBetweenScreenToItsPage() throws Exception {
        // With the sample network choices, the between and content screens expect Yandex's native
        // banner and banner views.
        RecyclerActivity list = Robolectric.setupActivity(RecyclerActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.findViewHolderForAdapterPosition(2) != null);

        // An ad row holds no entry to open
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // Clicking the ad row at position 0 must start nothing.
        assertNull(nextStarted());
        // Position 2 holds Entry 2, since positions 1 and 2 are the first two entries.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent between = assertStarted(BetweenActivity.class);
        assertEntry(between, "Entry 2", "Paragraph 2");

        // The between screen is built from the captured intent, so it receives the entry's extras.
        BetweenActivity screen = Robolectric.buildActivity(BetweenActivity.class, between).setup().get();
        assertFilled(screen.findViewById(R.id.native_container_between), NativeBannerView.class);
        assertFilled(screen.findViewById(R.id.banner_container_between), BannerAdView.class);
        // The start button must forward the same extras to ContentActivity.
        screen.findViewById(R.id.start_btn).performClick();
        Intent content = assertStarted(ContentActivity.class);
        assertEntry(content, "Entry 2", "Paragraph 2");

        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, content).setup().get();
        assertEquals("Entry 2", ((TextView) page.findViewById(R.id.guide_heading)).getText().toString());
        assertEquals("Paragraph 2", ((TextView) page.findViewById(R.id.guide_paragraph)).getText().toString());
        assertPlaceholder(page.findViewById(R.id.guide_figure));
        assertFilled(page.findViewById(R.id.native_container_content), NativeBannerView.class);
    }

    @Test
    public void entryPageShowsThePlaceholderAndAToastWhenItsImageFails() throws Exception {
        // The image points at a path under config.url that the test expects to fail to load.
        Intent content = new Intent(app(), ContentActivity.class).putExtra("title", "Entry").putExtra("paragraph", "Text")
                .putExtra("image", System.getProperty("config.url") + "/missing.png");
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, content).setup().get();

        await(() -> ShadowToast.getLatestToast() != null);
        // Checks the exact toast text shown when the image fails.
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        assertPlaceholder(page.findViewById(R.id.guide_figure));
    }

    private static void assertEntry(Intent intent, String title, String paragraph) {
        assertEquals(title, intent.getStringExtra("title"));
        // The empty image value must be carried through unchanged.
        assertEquals("", intent.getStringExtra("image"));
        assertEquals(paragraph, intent.getStringExtra("paragraph"));
    }

    private static void assertPlaceholder(ImageView image) {
        // The drawable is identified by the resource it was created from.
        assertEquals(R.drawable.backogroundo, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
