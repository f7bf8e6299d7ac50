// Stand-in for the obfuscated HTTP callback base: one method gets the failure, one the answer body.
package YYHHHYYJHYYHH.HYJYYJYHJH.HJJYHYYHJHHHH.HJJYHYYHJHHHH.YYJYHJJYYHJ;

import okhttp3.Call;

public abstract class YYHHHYYJHYYHH_2 {
    public abstract void HJJYHYYHJHHHH(Call call, Exception e, int id);

    public abstract void HJJYHYYHJHHHH(String response, int id);
}
