package com.welravia.mainapp.bulletinboard.presenter;

import app.presenter.registry.f_2;
import app.presenter.registry.k_2;

import x2.a_2;

public class BulletinBoardCategoriesPresenterFactory extends k_2 {

    @Override
    public a_2<? extends v2.g_2> a() {
        // A new instance on every call; this factory keeps no state.
        return new f_2();
    }

}
