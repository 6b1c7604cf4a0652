package nl.mivemex.region.addoredit;

/**
 * BaseAddOrEditRegionActivity.inject casts k() to this type and calls inject once.
 */
public interface AddOrEditRegionActivityInjector {
  public abstract void inject(nl.mivemex.region.addoredit.AddOrEditRegionActivity addOrEditRegionActivity);
}
