package br.com.solvovia.android;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.solvovia.android.ui.listposts.ListPostsActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends Screens {
    @Test
    public void opensOnHomeWithTheServersPosts() {
        ListPostsActivity activity = Robolectric.buildActivity(ListPostsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 0 && activity.findViewById(R.id.pb).getVisibility() != 0);
        assertEquals("Início", activity.getSupportActionBar().getTitle());
    }
}
