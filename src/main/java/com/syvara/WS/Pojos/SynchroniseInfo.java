package com.syvara.WS.Pojos;

import java.util.Date;

/**
 * The date is null until assigned and holds the caller's Date object, not a copy.
 */
public class SynchroniseInfo {
    // Synchroniser's last sync date

    public Date LastSynchroniseDate;
}
