/*
 * Groups package-private int state words with a nested interface whose one method takes two byte
 * arrays and returns nothing. The class has no methods of its own, so code that uses an instance
 * reads and writes its fields directly.
 */
package com.google.android.gms.internal;

// The state words that the zzao.zza rounds mix; the engine that runs them belongs to the ad SDK.
final class zzao {
    /**
     * Every field is a plain int: it starts at zero in a new instance, and arithmetic on it wraps
     * modulo 2^32 rather than throwing on overflow.
     */
    int zzlN, zzlO, zzlP, zzlQ, zzlR, zzlS, zzlT, zzlU, zzlV, zzlW, zzlX, zzlY;
    int zzlZ, zzmA, zzmB, zzmC, zzmD, zzmE, zzmF, zzmG, zzmH, zzmI, zzmJ, zzmK;
    int zzmL, zzmM, zzmN, zzmO, zzmP, zzmQ, zzmR, zzmS, zzmT, zzmU, zzmV, zzmW;
    int zzmX, zzmY, zzmZ, zzma, zzmb, zzmc, zzmd, zzme, zzmf, zzmg, zzmh, zzmi;
    int zzmj, zzmk, zzml, zzmm, zzmn, zzmo, zzmp, zzmq, zzmr, zzms, zzmt, zzmu;
    int zzmv, zzmw, zzmx, zzmy, zzmz, zznA, zznB, zznC, zznD, zznE, zznF, zznG;
    int zznH, zznI, zznJ, zznK, zznL, zznM, zznN, zznO, zznP, zznQ, zznR, zznS;
    int zznT, zznU, zznV, zznW, zznX, zznY, zznZ, zzna, zznb, zznc, zznd, zzne;
    int zznf, zzng, zznh, zzni, zznj, zznk, zznl, zznm, zznn, zzno, zznp, zznq;
    int zznr, zzns, zznt, zznu, zznv, zznw, zznx, zzny, zznz, zzoA, zzoB, zzoC;
    int zzoD, zzoE, zzoF, zzoG, zzoH, zzoI, zzoJ, zzoK, zzoL, zzoM, zzoN, zzoO;
    int zzoP, zzoQ, zzoR, zzoS, zzoT, zzoU, zzoV, zzoW, zzoX, zzoY, zzoZ, zzoa;
    int zzob, zzoc, zzod, zzoe, zzof, zzog, zzoh, zzoi, zzoj, zzok, zzol, zzom;
    int zzon, zzoo, zzop, zzoq, zzor, zzos, zzot, zzou, zzov, zzow, zzox, zzoy;
    int zzoz, zzpa, zzpb, zzpc, zzpd, zzpe, zzpf, zzpg, zzph, zzpi, zzpj, zzpk;
    int zzpl, zzpm, zzpn, zzpo, zzpp, zzpq, zzpr, zzps, zzpt;

    /**
     * The single method returns void, so a caller sees its effect only through the arrays it is
     * given or through other state that it changes.
     */
    interface zza {
        void zzc(byte[] first, byte[] second);
    }
}
