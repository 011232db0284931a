package net.cysatix.ilovemeow;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int text_color=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int cat1=0x7f020000;
        public static final int cat10=0x7f020001;
        public static final int cat11=0x7f020002;
        public static final int cat12=0x7f020003;
        public static final int cat13=0x7f020004;
        public static final int cat14=0x7f020005;
        public static final int cat15=0x7f020006;
        public static final int cat16=0x7f020007;
        public static final int cat17=0x7f020008;
        public static final int cat18=0x7f020009;
        public static final int cat19=0x7f02000a;
        public static final int cat2=0x7f02000b;
        public static final int cat20=0x7f02000c;
        public static final int cat21=0x7f02000d;
        public static final int cat22=0x7f02000e;
        public static final int cat23=0x7f02000f;
        public static final int cat24=0x7f020010;
        public static final int cat25=0x7f020011;
        public static final int cat26=0x7f020012;
        public static final int cat27=0x7f020013;
        public static final int cat28=0x7f020014;
        public static final int cat29=0x7f020015;
        public static final int cat3=0x7f020016;
        public static final int cat30=0x7f020017;
        public static final int cat31=0x7f020018;
        public static final int cat32=0x7f020019;
        public static final int cat33=0x7f02001a;
        public static final int cat34=0x7f02001b;
        public static final int cat35=0x7f02001c;
        public static final int cat36=0x7f02001d;
        public static final int cat37=0x7f02001e;
        public static final int cat38=0x7f02001f;
        public static final int cat39=0x7f020020;
        public static final int cat4=0x7f020021;
        public static final int cat40=0x7f020022;
        public static final int cat41=0x7f020023;
        public static final int cat42=0x7f020024;
        public static final int cat43=0x7f020025;
        public static final int cat44=0x7f020026;
        public static final int cat45=0x7f020027;
        public static final int cat46=0x7f020028;
        public static final int cat47=0x7f020029;
        public static final int cat48=0x7f02002a;
        public static final int cat49=0x7f02002b;
        public static final int cat5=0x7f02002c;
        public static final int cat50=0x7f02002d;
        public static final int cat51=0x7f02002e;
        public static final int cat52=0x7f02002f;
        public static final int cat53=0x7f020030;
        public static final int cat54=0x7f020031;
        public static final int cat55=0x7f020032;
        public static final int cat56=0x7f020033;
        public static final int cat57=0x7f020034;
        public static final int cat58=0x7f020035;
        public static final int cat59=0x7f020036;
        public static final int cat6=0x7f020037;
        public static final int cat60=0x7f020038;
        public static final int cat61=0x7f020039;
        public static final int cat62=0x7f02003a;
        public static final int cat63=0x7f02003b;
        public static final int cat64=0x7f02003c;
        public static final int cat7=0x7f02003d;
        public static final int cat8=0x7f02003e;
        public static final int cat9=0x7f02003f;
        public static final int ic_launcher=0x7f020040;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0003;
        public static final int adView=0x7f0a0002;
        public static final int gridView1=0x7f0a0000;
        public static final int relativeLayout1=0x7f0a0001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int cat1=0x7f040000;
        public static final int cat10=0x7f040001;
        public static final int cat11=0x7f040002;
        public static final int cat12=0x7f040003;
        public static final int cat13=0x7f040004;
        public static final int cat14=0x7f040005;
        public static final int cat15=0x7f040006;
        public static final int cat16=0x7f040007;
        public static final int cat17=0x7f040008;
        public static final int cat18=0x7f040009;
        public static final int cat19=0x7f04000a;
        public static final int cat2=0x7f04000b;
        public static final int cat20=0x7f04000c;
        public static final int cat21=0x7f04000d;
        public static final int cat22=0x7f04000e;
        public static final int cat23=0x7f04000f;
        public static final int cat24=0x7f040010;
        public static final int cat25=0x7f040011;
        public static final int cat26=0x7f040012;
        public static final int cat27=0x7f040013;
        public static final int cat28=0x7f040014;
        public static final int cat29=0x7f040015;
        public static final int cat3=0x7f040016;
        public static final int cat30=0x7f040017;
        public static final int cat31=0x7f040018;
        public static final int cat32=0x7f040019;
        public static final int cat33=0x7f04001a;
        public static final int cat34=0x7f04001b;
        public static final int cat35=0x7f04001c;
        public static final int cat36=0x7f04001d;
        public static final int cat37=0x7f04001e;
        public static final int cat38=0x7f04001f;
        public static final int cat39=0x7f040020;
        public static final int cat4=0x7f040021;
        public static final int cat40=0x7f040022;
        public static final int cat41=0x7f040023;
        public static final int cat42=0x7f040024;
        public static final int cat43=0x7f040025;
        public static final int cat44=0x7f040026;
        public static final int cat45=0x7f040027;
        public static final int cat46=0x7f040028;
        public static final int cat47=0x7f040029;
        public static final int cat48=0x7f04002a;
        public static final int cat49=0x7f04002b;
        public static final int cat5=0x7f04002c;
        public static final int cat50=0x7f04002d;
        public static final int cat51=0x7f04002e;
        public static final int cat52=0x7f04002f;
        public static final int cat53=0x7f040030;
        public static final int cat54=0x7f040031;
        public static final int cat55=0x7f040032;
        public static final int cat56=0x7f040033;
        public static final int cat57=0x7f040034;
        public static final int cat58=0x7f040035;
        public static final int cat59=0x7f040036;
        public static final int cat6=0x7f040037;
        public static final int cat60=0x7f040038;
        public static final int cat61=0x7f040039;
        public static final int cat62=0x7f04003a;
        public static final int cat63=0x7f04003b;
        public static final int cat64=0x7f04003c;
        public static final int cat7=0x7f04003d;
        public static final int cat8=0x7f04003e;
        public static final int cat9=0x7f04003f;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int bt_stop=0x7f060003;
        public static final int dialog_button1=0x7f060005;
        public static final int dialog_button2=0x7f060006;
        public static final int dialog_button3=0x7f060007;
        public static final int dialog_button4=0x7f060008;
        public static final int dialog_title=0x7f060004;
        public static final int exit_dialog_text=0x7f06000c;
        public static final int exit_dialog_text_title=0x7f06000b;
        public static final int hello_world=0x7f060002;
        public static final int it_is_done=0x7f06000a;
        public static final int no_thanks=0x7f06000e;
        public static final int saved=0x7f060009;
        public static final int yes=0x7f06000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
