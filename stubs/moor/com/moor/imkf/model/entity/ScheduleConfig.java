/* Stand-in for the 7moor customer-service IM SDK (com.moor.imkf), which no registry serves: only the members this app calls. */
package com.moor.imkf.model.entity;

import java.io.Serializable;
import java.util.List;

/** The web-chat schedule: whether it is on, its ids and its entrance nodes (read by Gson). */
public class ScheduleConfig {

    private boolean scheduleEnable;
    private String scheduleId;
    private String processId;
    private EntranceNodeBean entranceNode;
    private Object leavemsgNodes;

    public boolean isScheduleEnable() {
        return scheduleEnable;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getProcessId() {
        return processId;
    }

    public EntranceNodeBean getEntranceNode() {
        return entranceNode;
    }

    public Object getLeavemsgNodes() {
        return leavemsgNodes;
    }

    public static class EntranceNodeBean {

        private List<EntrancesBean> entrances;

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        /** One way into the schedule, shown to the visitor by name. */
        public static class EntrancesBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String name;
            private String processTo;
            private String processType;

            public String getName() {
                return name;
            }

            public String getProcessTo() {
                return processTo;
            }

            public String getProcessType() {
                return processType;
            }
        }
    }
}
