package com.weltezo.ceknopol;

import java.util.Arrays;

import org.b.a.a.bt;

public class ApplicationMain extends NopolApplication {

  /**
   * Billing config with one in-app product id, "jaktor_unlock".
   */
  private static final bt inAppConfig =
          bt.a()
              .a("inapp", Arrays.asList(new String[]{"jaktor_unlock"}));

  private static ApplicationMain instance2;

  private final org.b.a.a.ak billingProcessor;

  final org.b.a.a.f billingHelper = new org.b.a.a.f(this, new AppConfigProvider(this));

  public static ApplicationMain registerGcm() {
    return instance2;
  }

  /**
   * The static instance is set on construction, so registerGcm returns null until the application
   * object exists.
   */
  public ApplicationMain() {
    this.instance2 = this;
    // Field initializers run before the constructor body, so billingHelper is already built here.
    this.billingProcessor = org.b.a.a.ak.a(billingHelper, inAppConfig);
  }

  public org.b.a.a.ak getBillingProcessor() {
    return billingProcessor;
  }
}
