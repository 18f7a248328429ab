package com.calnovo.sdk;

/** Ids of the bound variables, as DataBinderMapperImpl names them. */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int unlockModelVM = 2;
}
