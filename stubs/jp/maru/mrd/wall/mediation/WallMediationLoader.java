// Stand-in for the ad service's wall mediation loader: the type alone, no network, no ads.
package jp.maru.mrd.wall.mediation;

public class WallMediationLoader {
}
