package nl.mivemex.migration;

/**
 * The object returned by generatedComponent() must implement this, because HiltMigrationActivity.inject() casts to
 * it.
 */
public interface MigrationActivityInjector {
    void injectMigrationActivity(MigrationActivity migrationActivity);
}
