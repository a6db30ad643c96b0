package com.zoho.desk.asap;

import java.util.HashMap;

/**
 * Which modules the portal home offers, and whether its navigation drawer is shown. Everything is
 * on unless the app turns it off.
 */
public class ZDPHomeConfiguration {

    public boolean showKB = true;
    public boolean showMyTickets = true;
    public boolean showCommunity = true;
    public boolean showLiveChat = true;
    public boolean showCreateTicket = true;
    public boolean showNavDrawer = true;

    public boolean isShowKB() {
        return showKB;
    }

    public boolean isShowMyTickets() {
        return showMyTickets;
    }

    public boolean isShowCommunity() {
        return showCommunity;
    }

    public boolean isShowLiveChat() {
        return showLiveChat;
    }

    public boolean isShowCreateTicket() {
        return showCreateTicket;
    }

    public boolean isShowNavDrawer() {
        return showNavDrawer;
    }

    /**
     * The form the configuration travels in between the portal screens.
     */
    public HashMap toMap() {
        HashMap map = new HashMap();
        map.put("showKB", showKB);
        map.put("showMyTickets", showMyTickets);
        map.put("showCommunity", showCommunity);
        map.put("showLiveChat", showLiveChat);
        map.put("showCreateTicket", showCreateTicket);
        map.put("showNavDrawer", showNavDrawer);
        return map;
    }

    public static ZDPHomeConfiguration fromMap(HashMap map) {
        ZDPHomeConfiguration configuration = new ZDPHomeConfiguration();
        configuration.showKB = !Boolean.FALSE.equals(map.get("showKB"));
        configuration.showMyTickets = !Boolean.FALSE.equals(map.get("showMyTickets"));
        configuration.showCommunity = !Boolean.FALSE.equals(map.get("showCommunity"));
        configuration.showLiveChat = !Boolean.FALSE.equals(map.get("showLiveChat"));
        configuration.showCreateTicket = !Boolean.FALSE.equals(map.get("showCreateTicket"));
        configuration.showNavDrawer = !Boolean.FALSE.equals(map.get("showNavDrawer"));
        return configuration;
    }

    public static class Builder {

        public final ZDPHomeConfiguration configuration = new ZDPHomeConfiguration();

        public Builder showKB(boolean show) {
            configuration.showKB = show;
            return this;
        }

        public Builder showMyTickets(boolean show) {
            configuration.showMyTickets = show;
            return this;
        }

        public Builder showCommunity(boolean show) {
            configuration.showCommunity = show;
            return this;
        }

        public Builder showLiveChat(boolean show) {
            configuration.showLiveChat = show;
            return this;
        }

        public Builder showNavDrawer(boolean show) {
            configuration.showNavDrawer = show;
            return this;
        }

        public ZDPHomeConfiguration build() {
            return configuration;
        }
    }
}
