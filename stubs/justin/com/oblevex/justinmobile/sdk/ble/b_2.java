// Stand-in for the Salto JustIN SDK's open callback: a = no answer (timeout), b = opened, c = failed.
package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

public interface b_2 {
    void a(ce.b_2 result);

    void b();

    void c(JustinException e);
}
