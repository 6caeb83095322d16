// Part of the ABDM stand-in (see AbdmService): the gateway's session (the bearer token every other
// call carries) and the lists of states and their districts.
package abdmservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class GatewayRoutes extends AbdmArea {

    private static final Pattern DISTRICTS = Pattern.compile("/cm/(\\w+)/districts/?");

    @Override
    Reply answer(AbdmData d, Call c) {
        if (c.route().equals("POST /gateway/v0.5/sessions")) {
            if (empty(text(c.body(), "clientId")) || empty(text(c.body(), "clientSecret"))) {
                return error(400, "clientId and clientSecret are required");
            }
            // Any non-empty clientId and clientSecret get a token here, whereas the ABDM gateway
            // checks them against the client's registered credentials and rejects others.
            return reply(200, map("accessToken", d.newBearer(), "expiresIn", 1200, "tokenType", "bearer"));
        }
        if (c.route().equals("GET /cm/states")) {
            if (!authorised(d, c)) return error(401, "Unauthorized");
            List<Object> list = new ArrayList<>();
            for (AbdmData.State s : d.states) list.add(map("stateCode", s.code, "stateName", s.name));
            return reply(200, list);
        }
        Matcher m = DISTRICTS.matcher(c.path());
        if (c.method().equals("GET") && m.matches()) {
            if (!authorised(d, c)) return error(401, "Unauthorized");
            AbdmData.State s = d.state(m.group(1));
            if (s == null) return error(404, "No such state");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : s.districts.entrySet()) list.add(map("code", e.getKey(), "name", e.getValue()));
            return reply(200, list);
        }
        return null;
    }
}
