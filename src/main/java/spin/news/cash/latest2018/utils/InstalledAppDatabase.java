/*
 * Sugar ORM record for one installed app: SugarRecord stores each non-static field as a column and
 * supplies save, find and delete. The getters and setters change only the in-memory copy until
 * save is called.
 */
package spin.news.cash.latest2018.utils;

import com.orm.SugarRecord;

public class InstalledAppDatabase extends SugarRecord<InstalledAppDatabase> {
    int appid;
    String Packagename;
    String isinstalled;
    long Installed_Date;
    int Days;

    public InstalledAppDatabase(int appid, String packagename, String isinstalled, long installed_Date, int days) {
        this.appid = appid;
        Packagename = packagename;
        this.isinstalled = isinstalled;
        Installed_Date = installed_Date;
        Days = days;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getPackagename() {
        return Packagename;
    }

    public void setPackagename(String packagename) {
        Packagename = packagename;
    }

    /**
     * Returns the String stored in isinstalled, not a boolean.
     */
    public String isIsinstalled() {
        return isinstalled;
    }

    public void setIsinstalled(String isinstalled) {
        this.isinstalled = isinstalled;
    }

    public long getInstalled_Date() {
        return Installed_Date;
    }

    public void setInstalled_Date(long installed_Date) {
        Installed_Date = installed_Date;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    /**
     * Sugar ORM builds the rows it loads from the database through this no-argument constructor,
     * so it must stay.
     */
    public InstalledAppDatabase() {
    }


}
