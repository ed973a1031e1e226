package com.qd.maindeer.a.y.libs.adsbase.extra;

import java.io.Serializable;

/**
 * Extra data of a request; index -1 is unset.
 */
public class AdExtra implements Serializable {

    public int index = -1;
}
