/*
 * Checks LinkActivity and TvPreviewActivity in Robolectric without any network. The first test
 * gives LinkActivity a JSON "links" array and a channel name, checks the labels of both rows, then
 * taps one and inspects the intent for TvPreviewActivity. The second test starts TvPreviewActivity
 * directly and checks, through the VideoView shadow, that it was given the stream and started it.
 */
package com.cyrovio.gtvlivecricket.SecondUI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrovio.gtvlivecricket.Activity.TvPreviewActivity;
import com.cyrovio.gtvlivecricket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {
    /**
     * The second link's address, used both in the input JSON and in the expected preview intent.
     */
    private static final String STREAM = "http://127.0.0.1/sports-one/2.m3u8";

    @Test
    public void listsTheLinksAndOpensTheTappedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkActivity.class)
                .putExtra("links", "[{\"linkName\":\"HD\",\"url\":\"http://127.0.0.1/sports-one/1.m3u8\"},"
                        + "{\"linkName\":\"Link Name\",\"url\":\"" + STREAM + "\"}]")
                .putExtra("selectedChannelName", "Sports One");
        LinkActivity activity = Robolectric.buildActivity(LinkActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.link_recycler);
        assertEquals("HD", rowText(list, 0));
        // The test expects a link named "Link Name" to show as "Link 2", numbered from its 1-based
        // position, while "HD" keeps its own name.
        assertEquals("Link 2", rowText(list, 1));

        // Goes through the ListView's item click listener for position 1, as a tap on that row
        // would.
        shadowOf(list).performItemClick(1);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The tapped link's address travels as the intent's data, and the channel name from the
        // incoming extra is passed on as "ChannelName".
        assertEquals(STREAM, preview.getDataString());
        assertEquals("Sports One", preview.getStringExtra("ChannelName"));
    }

    @Test
    public void previewPlaysTheGivenStream() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPreviewActivity.class)
                .setData(Uri.parse(STREAM)).putExtra("ChannelName", "Sports One");
        TvPreviewActivity activity = Robolectric.buildActivity(TvPreviewActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals(STREAM, video.getVideoURIString());
        // START records that start() was called on the VideoView after its URI was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Sports One", ((TextView) activity.findViewById(R.id.channelName)).getText().toString());
    }

    private static String rowText(ListView list, int position) {
        // Builds the row through getView with no recycled view, so the label is read without
        // depending on layout.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.linkName)).getText().toString();
    }
}
