/*
 * Concrete Epoxy model for a journey card whose layout is view_journey and whose holder is a new
 * JourneyHolder. Epoxy calls handlePreBind and handlePostBind around each bind, and both hand a
 * message and the position to validateStateHasNotChangedSinceAdded. Equality and hashing use the
 * journey and only whether a listener is set, so the diff sees no change when one non-null
 * listener replaces another.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

/**
 * Concrete Journey card model. Every setter except key calls onMutation() before it
 * assigns.
 */
public class JourneyModel extends JourneyModelBase implements com.airbnb.epoxy.GeneratedModel {

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Runs Epoxy's debug validation of the model after the base add.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_journey;
    }

    @Override
    public void unbind(Object holder) {
        // Unbinding routes through bindJourneyHolder, which only calls the base unbind.
        bindJourneyHolder((JourneyHolder) holder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JourneyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }

        JourneyModelBase that = (JourneyModel) other;
        that.getClass();
        Journey journey = this.journey;
        // The journeys must both be null or be equal by Journey.equals.
        if (journey != null ? !journey.equals(that.journey) : that.journey != null) {
            return false;
        }

        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Worked example: a base hash of 1, a journey hash of 2 and a set listener give (28629151
        // + 2) * 31 + 1 = 887503744.
        int result = super.hashCode() * 28629151;

        Journey journey = this.journey;
        result += (journey != null ? journey.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);

        return result;
    }

    @Override
    public void handlePostBind(Object holder, int layoutPosition) {
        reportChangeDuringBind((JourneyHolder) holder, layoutPosition);
    }

    @Override
    protected JourneyHolder createNewHolder(ViewParent parent) {
        return new JourneyHolder();
    }

    public void reportChangeDuringBind(JourneyHolder journeyHolder, int layoutPosition) {
        // The message tells a change made during bind apart from one made before it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", layoutPosition);
    }

    public void reportChangeBeforeBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, JourneyHolder journeyHolder, int layoutPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", layoutPosition);
    }

    @Override
    public JourneyModel id(long id) {
        super.id(id);
        return this;
    }

    public JourneyModel key(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public JourneyModel journey(Journey journey) {
        // onMutation runs before the field changes so Epoxy can reject an edit made after the
        // model was added to a controller.
        onMutation();
        this.journey = journey;
        return this;
    }

    public JourneyModel listener(HomeController.Callback listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public String toString() {
        return ((((("JourneyModel_{journey=" + journey) + ", listener=") + listener) + "}") + super.toString());
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int layoutPosition) {
        reportChangeBeforeBind(viewHolder, (JourneyHolder) holder, layoutPosition);
    }

    public void bindJourneyHolder(JourneyHolder journeyHolder) {
        super.unbind(journeyHolder);
    }
}
