// Stand-in for the ad SDK wrapper (com.zaldelix.ad): the loaded ad as IAdLoad.AdListener reports it.
package com.zaldelix.ad;

public interface IApp {
}
