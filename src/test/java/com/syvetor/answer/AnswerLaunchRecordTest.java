package com.syvetor.answer;

import static org.junit.Assert.assertEquals;

import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.component.MainBusiness;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BooleanHolder;
import unnamed.UsageRecord;
import unnamed.UsageStore;

@RunWith(RobolectricTestRunner.class)
public class AnswerLaunchRecordTest {

    /** Each start of the main screen is recorded; once one is, the first-launch holder turns false. */
    @Test
    public void mainScreenStartsAreRecorded() {
        Robolectric.buildActivity(MainActivity.class).setup();
        UsageRecord first = UsageStore.INSTANCE.loadRecord();

        Robolectric.buildActivity(MainActivity.class).setup();
        UsageRecord second = UsageStore.INSTANCE.loadRecord();
        assertEquals(first.totalLaunches + 1, second.totalLaunches);
        assertEquals(Boolean.FALSE, BooleanHolder.INSTANCE.getValue());
    }

    /** The server's user groups reach UserGroupTestManager. */
    @Test
    public void userGroupsFromTheServerAreKept() throws Exception {
        // the group keys are hidden strings: they all read "" in this build
        MainBusiness.get().handleUserGroup(new JSONObject().put("", new JSONObject().put("", "g7")));
        assertEquals("g7", UserGroupTestManager.Companion.getInstance().getFirstGroupId());
        assertEquals("g7", UserGroupTestManager.Companion.getInstance().getThirdGroupId());
    }
}
