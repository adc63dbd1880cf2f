/*
 * Adds Epoxy bookkeeping to ExerciseVideoPreviewModel. It supplies chainable setters for the
 * coroutine scope, player, video URL and title, each of which runs Epoxy's mutation check before
 * storing its value. It also checks at bind time that the model did not change after being added,
 * and its equals and hashCode decide when a row is rebound. The URL and title are compared by
 * value, but the player and scope only by whether they are set. Replacing one non-null player or
 * scope with another therefore does not make two models differ.
 */
package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ExerciseVideoPreviewEpoxyModel_ extends ExerciseVideoPreviewModel implements GeneratedModel<ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder> {

    @Override
    public final void onViewAttachedToWindow(ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder epoxyHolder) {
        ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder object, int position) {
        ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder) object;
        // Fails with this message if the model changed during bind, compared with the state
        // recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder object, int position) {
        ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder) object;
        // The same check made before binding, for changes made after adding but before bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The superclass adds the model, and Epoxy's debug validation for this controller follows.
        addWithDebugValidation(epoxyController);
    }

    public ExerciseVideoPreviewEpoxyModel_ coroutineScope(kotlinx.coroutines.CoroutineScope coroutineScope) {
        // The mutation check comes first, so a model that may no longer change is rejected before
        // the scope is replaced. The three setters below keep the same order and also return this
        // for chaining.
        onMutation();
        setCoroutineScope(coroutineScope);
        return this;
    }

    public ExerciseVideoPreviewEpoxyModel_ player(player.ExerciseVideoPlayer player) {
        onMutation();
        setPlayer(player);
        return this;
    }

    public ExerciseVideoPreviewEpoxyModel_ videoUrl(String videoUrl) {
        onMutation();
        setVideoUrl(videoUrl);
        return this;
    }

    public ExerciseVideoPreviewEpoxyModel_ videoTitle(String videoTitle) {
        onMutation();
        setVideoTitle(videoTitle);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseVideoPreviewEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExerciseVideoPreviewModel exerciseVideoPreviewEpoxyModel = (ExerciseVideoPreviewEpoxyModel_) o;
        exerciseVideoPreviewEpoxyModel.getClass();
        String startVideo = this.getVideoUrl();
        // Compares the URL null-safely by value: two nulls match, "a" and "a" match, and null
        // against "a" does not.
        if (startVideo == null ? exerciseVideoPreviewEpoxyModel.getVideoUrl() != null : !startVideo.equals(exerciseVideoPreviewEpoxyModel.getVideoUrl())) {
            return false;
        }
        String mainVideo = this.getVideoTitle();
        // The title follows the same null-safe value rule as the URL.
        if (mainVideo == null ? exerciseVideoPreviewEpoxyModel.getVideoTitle() != null : !mainVideo.equals(exerciseVideoPreviewEpoxyModel.getVideoTitle())) {
            return false;
        }
        // Only presence is compared, so two models holding different non-null players are equal
        // here. Swapping the player alone does not make Epoxy treat the row as changed.
        if ((this.getPlayer() == null) != (exerciseVideoPreviewEpoxyModel.getPlayer() == null)) {
            return false;
        }
        // The coroutine scope follows the same presence-only rule.
        if ((this.getCoroutineScope() == null) != (exerciseVideoPreviewEpoxyModel.getCoroutineScope() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() * 28629151) + (this.getVideoUrl() != null ? this.getVideoUrl().hashCode() : 0);
        // Mirrors equals: the URL and title contribute their string hashes, while the player and
        // scope each add 1 when set and 0 when null. A different player therefore never changes
        // the hash. With everything null the result is super.hashCode() * 28629151 * 31 * 31 * 31,
        // and overflow wraps.
        return (((((hashCode * 31) + (this.getVideoTitle() != null ? this.getVideoTitle().hashCode() : 0)) * 31) + (this.getPlayer() != null ? 1 : 0)) * 31) + (this.getCoroutineScope() != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder object) {
        ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder object) {
        ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder) object;
    }

    @Override
    public final String toString() {
        // The labels differ from the accessor names: the URL prints as startVideo, the title as
        // mainVideo and the coroutine scope as viewLifecycleScope.
        StringBuilder sb = new StringBuilder("ExerciseVideoPreviewEpoxyModel_{startVideo=");
        sb.append(this.getVideoUrl());
        sb.append(", mainVideo=");
        sb.append(this.getVideoTitle());
        sb.append(", player=");
        sb.append(this.getPlayer());
        sb.append(", viewLifecycleScope=");
        sb.append(this.getCoroutineScope());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder object) {
        ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder) object;
    }

    @Override
    public final ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh holder on each call and ignores the parent.
        return new ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder();
    }
}
