package nl.mivemex.migration;

/**
 * The object returned by k() must implement this, because MigrationBaseActivity.inject() casts to
 * it.
 */
public interface MigrationInjector {
    void injectActivity(MigrationActivity migrationActivity);
}
