/*
 * Receives the press of either button of ClubesActivity.showMessageTwoButton.
 */
package clubs.zerotwo.com.miclubapp.dialogs;

public interface AlertMessageDialogFragmentListener {
    void doButtonPositive();

    void doButtonNegative();
}
