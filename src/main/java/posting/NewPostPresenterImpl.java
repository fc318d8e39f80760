/*
 * Validates a new post and sends it through the repository, keeping the send button hidden while
 * the request runs. Category is checked before text, so a post missing both shows only the
 * category message.
 */
package posting;

import java.util.HashMap;

import br.com.solvovia.android.R;

import data.source.Repository;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class NewPostPresenterImpl implements NewPostPresenter {
    private final NewPostView view;
    private final Repository repository;

    public NewPostPresenterImpl(NewPostView view, Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void publish(String category, String text) {
        if (StringsKt.isBlank(category)) {
            view.showMessageRes(R.string.txt_error_category);
            return;
        }
        if (StringsKt.isBlank(text)) {
            view.showMessageRes(R.string.txt_error_text);
            return;
        }
        // The send button hides while the post is sent, so it is not sent twice.
        view.setFabVisible(false);
        // These keys are the JSON field names the server receives in the request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("text", text);
        repository.createPost(map, (post, error) -> {
            // The button comes back in every outcome, before the result is handled.
            view.setFabVisible(true);
            if (post != null) {
                view.finishWithReload();
            } else if (error != null) {
                view.showSnackbar(error);
            } else {
                view.showMessageRes(R.string.txt_error_send);
            }
            return Unit.INSTANCE;
        });
    }
}
