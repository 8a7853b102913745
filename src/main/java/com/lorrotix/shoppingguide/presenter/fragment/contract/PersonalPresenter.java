/*
 * Declares the personal tab's actions: loading the header, opening pages by code, clearing the
 * cache, sharing and checking for updates.
 */
package com.lorrotix.shoppingguide.presenter.fragment.contract;

/**
 * The personal tab's header and rows.
 */
public interface PersonalPresenter {
    void loadPersonalInfo();

    void openTradePage(int code);

    void openPage(int code);

    void clearCache();

    void shareApp();

    void checkUpdate();
}
