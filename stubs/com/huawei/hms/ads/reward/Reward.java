// Stand-in for Huawei's rewarded video SDK, not the real one: the reward a watched video earns.
package com.huawei.hms.ads.reward;

public class Reward {
}
