/*
 * Static helper that asks BadgeModule.Factory for a BadgeService built from a BadgeApi and passes
 * the result through e_2.d before returning it.
 */
package app.badge.di;

import co.telralio.badgechanger.data.BadgeApi;

import badgeservice.BadgeService;

import yz.c_2;
import yz.e_2;

public final class BadgeServiceProvider implements c_2<BadgeService> {
    public static BadgeService provideBadgeService(BadgeApi badgeApi) {
        return e_2.d(BadgeModule.Factory.provideBadgeService(badgeApi));
    }
}
