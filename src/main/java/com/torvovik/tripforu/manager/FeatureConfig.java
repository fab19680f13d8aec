/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvovik.tripforu.manager;

public class FeatureConfig
{

}
