package app.ui.dialog;

import com.zalsaro.fot.ui.dialogs.DialogInfoFragment;

/**
 * The app's alert dialog: DialogInfoFragment under the name the screens use. A host activity
 * implements one of the listeners below; each maps the dialog's positive and negative answers
 * (a cancel counts as negative) onto the host's own method names.
 */
public class AlertDialogFragment extends DialogInfoFragment {

    public static AlertDialogFragment newInstance(String title, String message, String positiveButton, String negativeButton) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(DialogInfoFragment.newInstance(title, message, positiveButton, negativeButton).getArguments());
        return fragment;
    }

    /** MainActivity: positive runs the pending action, negative continues or ends start-up. */
    public interface AlertDialogCallback extends DialogInfoListener {
        void handlePendingAction();

        void onSessionRestored();

        @Override
        default void onPositive() {
            handlePendingAction();
        }

        @Override
        default void onNegative() {
            onSessionRestored();
        }
    }

    /** CartActivity. */
    public interface ListenerDialog extends DialogInfoListener {
        void onLoadingHidden();

        void onCartEmpty();

        @Override
        default void onPositive() {
            onLoadingHidden();
        }

        @Override
        default void onNegative() {
            onCartEmpty();
        }
    }

    /** MenuActivity: positive confirms clearing the cart. */
    public interface AlertListener extends DialogInfoListener {
        void dismissCartDialog();

        void onCartEmpty();

        @Override
        default void onPositive() {
            dismissCartDialog();
        }

        @Override
        default void onNegative() {
            onCartEmpty();
        }
    }
}
