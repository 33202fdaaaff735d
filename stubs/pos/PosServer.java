// Stand-in for the restaurant's POS server, for tests and runs: answers the pad's socket requests from pos-data.txt.
// Run: java stubs/pos/PosServer.java <port> <datafile>  (stubs/pos/start.sh starts it in its own network namespace)
// Each request is one GB2312 message "code(5) + machine\r\nbody"; the answer goes back to the sender's address on the
// same port as "code(5) + machine\r\npayload\r\n". Tickets that a real POS would print are written to stdout.

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosServer {

    static final Charset GB = Charset.forName("GB2312");
    static final Map<String, List<String[]>> data = new LinkedHashMap<>();
    static final Map<String, Table> tables = new LinkedHashMap<>();
    static int nextId = 1;
    static int payNo = 1;

    static class Table {
        String no, name, area, remarks, waiter = "", time = "";
        int flag, persons;
        List<Line> bill = new ArrayList<>();
        List<Line> pending = new ArrayList<>(); // a pay-before order waiting for its payment
    }

    static class Line {
        String id, no, name, unit, remark = "";
        double price, number, returned;
        boolean held;
        List<Line> items = new ArrayList<>(); // set-meal items
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        load(args[1]);
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("POS stand-in listening on port " + port);
            while (true) {
                String msg;
                InetAddress from;
                try (Socket s = server.accept()) {
                    s.setSoTimeout(10000);
                    from = s.getInetAddress();
                    msg = new String(s.getInputStream().readAllBytes(), GB);
                } catch (IOException e) {
                    System.out.println("read failed: " + e);
                    continue;
                }
                int nl = msg.indexOf("\r\n");
                String head = (nl < 0 ? msg : msg.substring(0, nl)).replaceAll("[\r\n]+$", "");
                String body = nl < 0 ? "" : msg.substring(nl + 2).replaceAll("[\r\n]+$", "");
                String code = head.substring(0, Math.min(5, head.length())).trim();
                if (code.length() > 4) {
                    code = code.substring(0, 4); // XGTT comes without a space before the machine no.
                }
                String header = String.format("%-5s", code) + head.substring(code.length()).trim();
                System.out.println("<- " + from.getHostAddress() + " " + msg.replace("\r\n", " | ").trim());
                String payload;
                try {
                    payload = work(code, body.split("\r?\n"));
                } catch (Exception e) {
                    payload = "请求有误：" + e.getMessage();
                }
                System.out.println("-> " + header + " | " + payload);
                send(from, port, header + "\r\n" + payload + "\r\n");
            }
        }
    }

    /** Connects back to the pad, which listens only after it has closed its sending socket. */
    static void send(InetAddress to, int port, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(to, port), 1000);
                OutputStream out = s.getOutputStream();
                out.write(text.getBytes(GB));
                out.flush();
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        System.out.println("   answer not delivered: nobody listens on " + to.getHostAddress() + ":" + port);
    }

    static String work(String code, String[] lines) {
        String l0 = lines[0];
        if (code.equals("ZZXX")) {
            StringBuilder sb = new StringBuilder();
            for (Table t : tables.values()) {
                sb.append(sb.length() > 0 ? "," : "").append(obj("SerialNumber", t.no, "DeskName", t.name,
                        "Class", t.area, "Flag", "" + t.flag, "GuestNumber", "" + t.persons,
                        "Remarks", t.remarks, "StartTime", t.time));
            }
            return "{\"data\":[" + sb + "]}";
        }
        if (code.equals("XZSJ")) {
            return "{\"waiters\":" + rows("waiters", "witerNo witerName", "")
                    + ",\"depts\":" + rows("depts", "foodDeptNo foodDeptName", "")
                    + ",\"foods\":" + rows("foods", "foodNo foodName foodDept foodPrice foodMemberPrice foodUnit foodImage", "foodPrice foodMemberPrice")
                    + ",\"specs\":" + rows("specs", "foodSizeSpecsNum foodSizeSpecsName foodSizeSpecsMoney foodSizeSpecsMemberMoney foodSizeSpecsStorenum", "")
                    + ",\"operandis\":" + rows("operandis", "foodOperandiNo foodOperandiName foodProductNo", "")
                    + ",\"groups\":" + rows("groups", "foodGroupsNo foodGroupsName foodGroupsProductNo foodGroupsMaxSelQuantity", "foodGroupsMaxSelQuantity")
                    + ",\"groupItems\":" + rows("groupItems", "foodGroupCounteNo foodGroupCounteName foodGroupCounteNum foodGroupCounteGroupsNo", "")
                    + ",\"reasons\":" + rows("reasons", "retreatReasonNo retreatReasonName", "") + "}";
        }
        if (code.equals("DL")) {
            String[] tok = l0.trim().split("\\s+");
            String[] w = find("waiters", 0, tok.length > 1 ? tok[1] : "");
            if (w == null) {
                return "服务员不存在，登录失败";
            }
            return w[2].equals(tok.length > 2 ? tok[2] : "") ? "服务员登录成功" : "密码错误，登录失败";
        }
        if (!Arrays.asList("KT XGTT BT HT CT QXJZ XZZD DYDC ZZCC PBCC PBTC PBDC XJZ2 WJZ2 ZJZ2 HJZ2".split(" ")).contains(code)) {
            return "未知指令" + code;
        }
        String no = l0.trim().length() > 4 ? l0.trim().substring(0, 4) : l0.trim();
        Table t = tables.get(no);
        if (t == null) {
            return "台号" + no + "不存在";
        }
        switch (code) {
            case "KT": {
                if (t.flag != 0) {
                    return "该台不是空台，开台失败";
                }
                int persons = Integer.parseInt(field(l0, 5, 7));
                if (persons <= 0) {
                    return "人数不正确，开台失败";
                }
                open(t, persons, field(l0, 8, 13));
                return "开台成功";
            }
            case "XGTT":
                if (t.flag != 1) {
                    return "该台未开台，修改失败";
                }
                t.persons = Integer.parseInt(field(l0, 7, 9));
                t.waiter = field(l0, 9, 14);
                return "修改人数成功";
            case "BT":
            case "HT": {
                String to = field(l0, 8, 12);
                Table t2 = tables.get(to);
                if (t.flag != 1) {
                    return "该台未开台";
                } else if (t2 == null) {
                    return "目标台号" + to + "不存在";
                } else if (t2 == t) {
                    return "目标台不能是本台";
                } else if (code.equals("BT")) {
                    if (t2.flag != 1) {
                        return "目标台未开台，拼台失败";
                    }
                    t2.bill.addAll(t.bill);
                    t2.persons += t.persons;
                    free(t);
                    return "拼台成功";
                }
                if (t2.flag != 0) {
                    return "目标台不是空台，转台失败";
                }
                open(t2, t.persons, t.waiter);
                t2.time = t.time;
                t2.bill = t.bill;
                free(t);
                return "转台成功";
            }
            case "CT":
                if (t.flag != 1) {
                    return "该台未开台，取消失败";
                }
                if (sum(t.bill, true) > 0) {
                    return "该台已点菜，不能取消开台";
                }
                free(t);
                return "取消开台成功";
            case "QXJZ":
                if (t.flag != 5) {
                    return "取消结账失败，该台不在结账中";
                }
                t.flag = 1;
                t.pending.clear();
                return "取消结账成功";
            case "XZZD": {
                StringBuilder sb = new StringBuilder();
                for (Line l : t.bill) {
                    StringBuilder items = new StringBuilder();
                    for (Line i : l.items) {
                        items.append(items.length() > 0 ? "," : "").append(lineJson(i, null));
                    }
                    sb.append(sb.length() > 0 ? "," : "").append(lineJson(l, items));
                }
                String money = money(sum(t.bill, false));
                return "{\"sumPaidIn\":\"" + money + "\",\"sumMoney\":\"" + money + "\",\"sumNumber\":\""
                        + num(sum(t.bill, true)) + "\",\"details\":[" + sb + "]}";
            }
            case "DYDC":
                ticket("点菜单", t, t.bill, "合计：" + money(sum(t.bill, false)) + " 元");
                return "打印点菜单成功";
            case "ZZCC": {
                List<Line> held = new ArrayList<>();
                for (Line l : t.bill) {
                    if (l.held) {
                        held.add(l);
                        l.held = false;
                    }
                }
                if (t.bill.isEmpty()) {
                    return "该台没有菜品，呼起失败";
                }
                ticket("整桌呼起", t, held.isEmpty() ? t.bill : held, null);
                return "整桌呼起成功";
            }
            case "PBCC":
            case "PBTC": {
                String[] tok = lines.length > 1 ? lines[1].trim().split("\\s+", 4) : new String[]{""};
                Line l = null;
                for (Line b : t.bill) {
                    if (b.id.equals(tok[0])) {
                        l = b;
                    }
                }
                if (l == null) {
                    return "没有找到该菜品";
                }
                if (code.equals("PBCC")) {
                    ticket("催菜", t, List.of(l), null);
                    return "催菜成功";
                }
                double n = Double.parseDouble(tok[2]);
                if (n <= 0 || n > l.number - l.returned + 1e-9) {
                    return "退菜数量不正确，最多可退 " + num(l.number - l.returned);
                }
                l.returned += n;
                for (Line i : l.items) {
                    i.returned = i.number * l.returned / l.number;
                }
                ticket("退菜", t, List.of(l), "退 " + num(n) + "  原因：" + (tok.length > 3 ? tok[3].trim() : ""));
                return "退菜成功";
            }
            case "PBDC":
                return order(t, lines);
            default: // XJZ2, WJZ2, ZJZ2, HJZ2
                return checkout(code, t, l0);
        }
    }

    /** PBDC: "<table><payState><remark(20)> <time>" then one line per dish, see OrderModel.submitOrder. */
    static String order(Table t, String[] lines) {
        if (t.flag == 2 || t.flag == 4 || t.flag == 5) {
            return t.flag == 2 ? "该台已预订，请先开台" : t.flag == 4 ? "该台待清台，点菜失败" : "该台正在结账，点菜失败";
        }
        char payState = lines[0].length() > 4 ? lines[0].charAt(4) : ' ';
        String remark = field(lines[0], 5, 25);
        List<Line> order = new ArrayList<>();
        Line set = null;
        String setId = "";
        for (int k = 1; k < lines.length; k++) {
            byte[] b = lines[k].getBytes(GB);
            if (lines[k].trim().isEmpty()) {
                continue;
            }
            String[] tok = lines[k].trim().split("\\s+");
            double n = Double.parseDouble(tok[1]);
            int len = b.length;
            if (find("groups", 2, tok[0]) != null) { // set meal: "... <id(20)> <state>"
                set = line(tok[0], n, "", "", text(b, 0, len - 23).split("\\s+", 3));
                set.held = b[len - 1] == '1';
                setId = text(b, len - 22, len - 2);
                order.add(set);
                continue;
            }
            // dish or set-meal item: "no(5) count(8) remark(60) <id(20)> <state><size(3)><method(3)>"
            String id = text(b, len - 28, len - 8);
            if (set != null && !id.isEmpty() && id.equals(setId)) {
                Line item = line(tok[0], n, "", "", new String[0]);
                item.price = 0;
                set.items.add(item);
            } else {
                Line l = line(tok[0], n, text(b, len - 6, len - 3), text(b, len - 3, len),
                        text(b, 0, len - 29).split("\\s+", 3));
                l.held = b[len - 7] == '1';
                order.add(l);
            }
        }
        if (order.isEmpty()) {
            return "没有菜品，点菜失败";
        }
        if (t.flag == 0) {
            open(t, 0, "");
        }
        if (payState == '1' || payState == '2') { // pay before eating: the order waits for its payment
            t.pending = order;
            t.flag = 5;
            return (payState == '1' ? "weixin" : "alipay") + "PAY" + t.no + String.format("%06d", payNo++);
        }
        t.bill.addAll(order);
        ticket("厨房点菜单", t, order, remark.isEmpty() ? null : "整单备注：" + remark);
        return "点菜成功";
    }

    /** "<table>   <amount %8s><pay code or card no. %18s>2001001"; the amount is left out by NetPayDialog. */
    static String checkout(String code, Table t, String l0) {
        String rest = l0.length() > 7 ? l0.substring(7) : "";
        if (rest.endsWith("2001001")) {
            rest = rest.substring(0, rest.length() - 7);
        }
        String amount = rest.length() > 18 ? rest.substring(0, rest.length() - 18).trim() : "";
        String payCode = rest.length() > 18 ? rest.substring(rest.length() - 18).trim() : rest.trim();
        if (code.equals("WJZ2") || code.equals("ZJZ2")) {
            return "未收到付款，结账失败";
        }
        double due = sum(t.bill, false);
        if (t.flag != 1 && t.flag != 5) {
            return "该台未开台，结账失败";
        } else if (due <= 0) {
            return "该台没有消费，结账失败";
        }
        String done;
        if (code.equals("XJZ2")) {
            double paid = amount.isEmpty() ? 0 : Double.parseDouble(amount);
            if (paid < due - 0.005) {
                return "收款金额不足，应收 " + money(due) + " 元，结账失败";
            }
            done = "结账成功，找零 " + money(paid - due) + " 元";
        } else {
            String[] card = find("cards", 0, payCode);
            if (card == null) {
                return "会员卡不存在，结账失败";
            }
            double balance = Double.parseDouble(card[2]);
            if (balance < due - 0.005) {
                return "会员卡余额不足（余额 " + money(balance) + " 元），结账失败";
            }
            card[2] = money(balance - due);
            done = "结账成功，卡内余额 " + card[2] + " 元";
        }
        ticket("结账单", t, t.bill, "应收 " + money(due) + " 元  " + done);
        t.flag = 4; // checked out: the table waits to be cleared
        t.bill = new ArrayList<>();
        t.pending.clear();
        return done;
    }

    /** A priced bill line; tok = number, count, remark of the request line when there is one. */
    static Line line(String foodNo, double n, String size, String method, String[] tok) {
        String[] f = find("foods", 0, foodNo);
        if (f == null) {
            throw new IllegalArgumentException("菜品" + foodNo + "不存在，点菜失败");
        }
        Line l = new Line();
        l.id = "" + nextId++;
        l.no = foodNo;
        l.name = f[1];
        l.unit = f[5];
        l.price = Double.parseDouble(f[3]);
        l.number = n;
        l.remark = tok.length > 2 ? tok[2].trim() : "";
        List<String> extra = new ArrayList<>();
        for (String[] s : data.get("specs")) {
            if (s[0].equals(size) && s[4].equals(foodNo)) {
                l.price = Double.parseDouble(s[2]);
                extra.add(s[1]);
            }
        }
        for (String[] m : data.get("operandis")) {
            if (m[0].equals(method) && m[2].equals(foodNo)) {
                extra.add(m[1]);
            }
        }
        if (!extra.isEmpty()) {
            l.name += "(" + String.join("/", extra) + ")";
        }
        return l;
    }

    static void open(Table t, int persons, String waiter) {
        t.flag = 1;
        t.persons = persons;
        t.waiter = waiter;
        t.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void free(Table t) {
        t.flag = 0;
        t.persons = 0;
        t.waiter = "";
        t.time = "";
        t.bill = new ArrayList<>();
        t.pending.clear();
    }

    /** Quantity (count) or money of the lines, less what was returned. */
    static double sum(List<Line> lines, boolean count) {
        double s = 0;
        for (Line l : lines) {
            s += (l.number - l.returned) * (count ? 1 : l.price);
        }
        return s;
    }

    static void ticket(String title, Table t, List<Line> lines, String footer) {
        System.out.println("======== " + title + "  台号 " + t.no + " " + t.name + "  "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (Line l : lines) {
            System.out.println("  " + l.name + " x" + num(l.number - l.returned) + " " + l.unit
                    + (l.held ? " [等叫]" : "") + (l.remark.isEmpty() ? "" : "  " + l.remark));
            for (Line i : l.items) {
                System.out.println("     - " + i.name + " x" + num(i.number - i.returned));
            }
        }
        if (footer != null) {
            System.out.println("  " + footer);
        }
        System.out.println("========");
    }

    static String lineJson(Line l, StringBuilder items) {
        String json = obj("id", l.id, "ProductNo", l.no, "ProductName", l.name, "Unit", l.unit,
                "Price", money(l.price), "Number", num(l.number), "returnNumber", num(l.returned),
                "Money", money(l.price * (l.number - l.returned)));
        return items == null ? json : json.substring(0, json.length() - 1) + ",\"packageDetail\":[" + items + "]}";
    }

    /** JSON array of a data section; keys name its columns in order, numeric keys are written as numbers. */
    static String rows(String section, String keys, String numeric) {
        String[] k = keys.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String[] r : data.get(section)) {
            StringBuilder o = new StringBuilder();
            for (int i = 0; i < k.length; i++) {
                String v = i < r.length ? r[i] : "";
                o.append(i > 0 ? "," : "").append(q(k[i])).append(':')
                        .append((" " + numeric + " ").contains(" " + k[i] + " ") ? v : q(v));
            }
            sb.append(sb.length() > 0 ? "," : "").append('{').append(o).append('}');
        }
        return "[" + sb + "]";
    }

    static String obj(String... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(i > 0 ? "," : "").append(q(kv[i])).append(':').append(q(kv[i + 1]));
        }
        return sb.append('}').toString();
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String num(double d) {
        return d == Math.rint(d) ? "" + (long) d : "" + d;
    }

    /** Bytes from..to of the line in GB2312 (the app pads its fields by these bytes), trimmed. */
    static String field(String s, int from, int to) {
        return text(s.getBytes(GB), from, to);
    }

    static String text(byte[] b, int from, int to) {
        from = Math.max(0, Math.min(from, b.length));
        to = Math.max(from, Math.min(to, b.length));
        return new String(b, from, to - from, GB).trim();
    }

    static String[] find(String section, int col, String value) {
        for (String[] r : data.get(section)) {
            if (r[col].equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** Sections "[name]" of tab-separated rows; '#' lines are comments. */
    static void load(String file) throws IOException {
        List<String[]> rows = null;
        for (String s : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (s.startsWith("[")) {
                data.put(s.trim().substring(1, s.trim().length() - 1), rows = new ArrayList<>());
            } else if (!s.trim().isEmpty() && !s.startsWith("#")) {
                rows.add(s.split("\t", -1));
            }
        }
        for (String[] r : data.get("tables")) {
            Table t = new Table();
            t.no = r[0];
            t.name = r[1];
            t.area = r[2];
            t.remarks = r[6];
            tables.put(t.no, t);
            int flag = Integer.parseInt(r[3]);
            if (flag != 0 && flag != 2) {
                open(t, Integer.parseInt(r[4]), r[5]);
            }
            t.flag = flag;
        }
        for (String[] r : data.get("bills")) {
            tables.get(r[0]).bill.add(line(r[1], Double.parseDouble(r[2]), r[3], r[4], new String[0]));
        }
    }
}
