package nl.mivemex.migration;

/**
 * The object returned by generatedComponent() must implement this, because MigrationBaseActivity.inject() casts to
 * it.
 */
public interface MigrationInjector {
    void injectMigrationActivity(MigrationActivity migrationActivity);
}
