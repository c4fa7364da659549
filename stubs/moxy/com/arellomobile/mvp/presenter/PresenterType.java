// Stand-in for Moxy 1.x's com.arellomobile.mvp.presenter.PresenterType; moxy 2.x has no presenter sharing, every presenter is LOCAL.
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    LOCAL, WEAK, GLOBAL
}
