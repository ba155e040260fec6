/*
 * Static helper that asks BadgeModule.Factory for a Repository built from the given
 * RepositoryDependencies and passes the result through e_2.d.
 */
package app.badge.di;

import badgerepository.Repository;
import badgerepository.RepositoryDependencies;

import yz.c_2;
import yz.e_2;

public final class RepositoryProvider implements c_2<Repository> {
    public static Repository provideRepository(RepositoryDependencies dependencies) {
        return e_2.d(BadgeModule.Factory.provideRepository(dependencies));
    }
}
