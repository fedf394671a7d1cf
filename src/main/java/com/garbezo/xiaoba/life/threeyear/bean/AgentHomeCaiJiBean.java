package com.garbezo.xiaoba.life.threeyear.bean;

/**
 * Content of the purchasing-broker home page.
 */
public class AgentHomeCaiJiBean {

    public static class DataBean {
        private String typ_agent_direction;

        public String getTyp_agent_direction() {
            return typ_agent_direction;
        }
    }
}
