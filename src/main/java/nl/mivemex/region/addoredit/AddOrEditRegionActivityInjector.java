package nl.mivemex.region.addoredit;

/**
 * BaseAddOrEditRegionActivity.inject casts generatedComponent() to this type and calls injectAddOrEditRegionActivity once.
 */
public interface AddOrEditRegionActivityInjector {
  public abstract void injectAddOrEditRegionActivity(nl.mivemex.region.addoredit.AddOrEditRegionActivity addOrEditRegionActivity);
}
