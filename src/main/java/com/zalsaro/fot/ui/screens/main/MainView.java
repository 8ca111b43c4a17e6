/*
 * Declares the callbacks a main-screen presenter uses to show dialogs, popups and the station
 * list, and to signal that the view is ready.
 */
package com.zalsaro.fot.ui.screens.main;

interface MainView {
    void showUnsupportedOsDialog(String message, String positiveButton, String negativeButton);
    void showPopup(String title, String imageUrl, String body);
    void showUpdateDialog(boolean mandatory);
    void onViewReady();
    void openStationList(String pnr);
}
